/*
 * Draws the left half of a black circle outline, centred in the view, with a radius of a quarter
 * of the shorter side.
 */
package com.ralvizo.whatsweb.modal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class MyView extends View {
    public MyView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width=getWidth();
        int height=getHeight();
        float radius;
        // For a 400 by 200 view the radius is 200 / 4 = 50.
        if (width>height){
            radius=height/4f;
        }else {
            radius=width/4f;
        }
        Paint p=new Paint();
        p.setColor(Color.BLACK);
        p.setStrokeWidth(5);
        p.setStyle(Paint.Style.FILL);
// set paint to stroke mode
        RectF r = new RectF();

        p.setStyle(Paint.Style.STROKE);
        r.set(width/2f-radius, height/2f-radius, width/2f+radius, height/2f+radius);
        // The arc starts at 90 degrees (bottom) and sweeps 180 degrees clockwise through the left
        // edge to the top; with useCenter false no radii are drawn.
        canvas.drawArc(r, 90f, 180f, false, p);

    }
}
