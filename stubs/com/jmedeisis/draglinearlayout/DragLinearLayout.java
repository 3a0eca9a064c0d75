package com.jmedeisis.draglinearlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the DragLinearLayout library, which no package registry serves. It is written
 * here from the app's calls alone: a vertical LinearLayout whose draggable children follow a
 * touch drag on their handle and change places with a sibling once they pass half of it, so the
 * order of getChildAt(i) is the order the user dragged to.
 */
public class DragLinearLayout extends LinearLayout {

    /** Drag handle of each draggable child. */
    private final Map<View, View> uchwyty = new HashMap<>();
    private View przeciagany;
    private float ostatnieY;
    private float przesuniecie;

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewDraggable(View child, View dragHandle) {
        uchwyty.put(child, dragHandle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            przeciagany = dzieckoPodPunktem((int) ev.getX(), (int) ev.getY());
            ostatnieY = ev.getY();
            przesuniecie = 0;
        }
        return przeciagany != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (przeciagany == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                przesuniecie += ev.getY() - ostatnieY;
                ostatnieY = ev.getY();
                zamienZSasiadem();
                // In this stub the neighbour moves at once and the dragged child snaps back to its
                // slot on release, while the DragLinearLayout library animates both moves.
                przeciagany.setTranslationY(przesuniecie);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                przeciagany.setTranslationY(0);
                przeciagany = null;
                break;
        }
        return true;
    }

    private View dzieckoPodPunktem(int x, int y) {
        Rect obszar = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View dziecko = getChildAt(i);
            View uchwyt = uchwyty.get(dziecko);
            if (uchwyt == null) {
                continue;
            }
            uchwyt.getDrawingRect(obszar);
            offsetDescendantRectToMyCoords(uchwyt, obszar);
            if (obszar.contains(x, y)) {
                return dziecko;
            }
        }
        return null;
    }

    /** Moves the neighbour the dragged child has passed by half to the child's other side. */
    private void zamienZSasiadem() {
        int indeks = indexOfChild(przeciagany);
        if (przesuniecie > 0 && indeks < getChildCount() - 1) {
            View nastepny = getChildAt(indeks + 1);
            int miejsce = wysokoscZMarginesami(nastepny);
            if (przesuniecie > miejsce / 2f) {
                removeView(nastepny);
                addView(nastepny, indeks);
                przesuniecie -= miejsce;
            }
        } else if (przesuniecie < 0 && indeks > 0) {
            View poprzedni = getChildAt(indeks - 1);
            int miejsce = wysokoscZMarginesami(poprzedni);
            if (-przesuniecie > miejsce / 2f) {
                removeView(poprzedni);
                addView(poprzedni, indeks);
                przesuniecie += miejsce;
            }
        }
    }

    private static int wysokoscZMarginesami(View widok) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) widok.getLayoutParams();
        return widok.getHeight() + p.topMargin + p.bottomMargin;
    }
}
