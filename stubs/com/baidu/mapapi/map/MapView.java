/*
 * Stand-in for the Baidu map SDK (no map renderer or server here): a plain view that draws the
 * markers of its BaiduMap as their icons and the user's location as a dot, on a flat projection
 * around the map's centre (256 * 2^zoom pixels for 360 degrees), shows the info window's view above
 * its point, moves the centre when dragged, and reports touches, taps on markers and taps on the
 * map to the map's listeners. No base map is drawn.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View shownInfoView;
    private float downX;
    private float downY;
    private LatLng downTarget;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This and onPause do nothing here, while the SDK's MapView resumes and pauses its map
     * rendering with them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only the map's overlays and info window are cleared here, while the SDK's onDestroy releases
     * the whole map.
     */
    public void onDestroy() {
        map.clear();
    }

    /** Pixels per degree at the current zoom. */
    private double scale() {
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360 * density;
    }

    private float screenX(LatLng point) {
        return (float) (getWidth() / 2 + (point.longitude - map.getMapStatus().target.longitude) * scale());
    }

    private float screenY(LatLng point) {
        return (float) (getHeight() / 2 - (point.latitude - map.getMapStatus().target.latitude) * scale());
    }

    private LatLng pointAt(float x, float y) {
        LatLng target = map.getMapStatus().target;
        return new LatLng(target.latitude - (y - getHeight() / 2) / scale(),
                target.longitude + (x - getWidth() / 2) / scale());
    }

    void refresh() {
        InfoWindow window = map.getInfoWindow();
        View infoView = window == null ? null : window.view;
        if (infoView != shownInfoView) {
            if (shownInfoView != null) {
                removeView(shownInfoView);
            }
            if (infoView != null) {
                addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            shownInfoView = infoView;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.getInfoWindow();
        if (window != null && shownInfoView != null) {
            int x = (int) screenX(window.position) - shownInfoView.getMeasuredWidth() / 2;
            int y = (int) screenY(window.position) + window.yOffset - shownInfoView.getMeasuredHeight();
            shownInfoView.layout(x, y, x + shownInfoView.getMeasuredWidth(), y + shownInfoView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot has a fixed size and uses neither accuracy nor direction, unlike the SDK, which
        // also draws the accuracy circle.
        MyLocationData location = map.getShownLocation();
        if (location != null) {
            LatLng point = new LatLng(location.latitude, location.longitude);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(screenX(point), screenY(point), 8 * density, paint);
        }
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                float x = screenX(marker.getPosition());
                float y = screenY(marker.getPosition());
                Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
                if (icon != null) {
                    canvas.drawBitmap(icon, x - icon.getWidth() / 2, y - icon.getHeight(), paint);
                } else {
                    paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                    canvas.drawCircle(x, y, 10 * density, paint);
                }
            }
        }
    }

    /**
     * Only one-finger drags and taps are handled here, while the SDK's map also zooms on a pinch
     * or a double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            downTarget = map.getMapStatus().target;
            dragging = false;
            return true;
        case MotionEvent.ACTION_MOVE:
            float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                dragging = true;
            }
            if (dragging) {
                LatLng target = new LatLng(downTarget.latitude + (event.getY() - downY) / scale(),
                        downTarget.longitude - (event.getX() - downX) / scale());
                map.setMapStatus(MapStatusUpdateFactory.newLatLng(target));
            }
            return true;
        case MotionEvent.ACTION_UP:
            if (!dragging) {
                map.dispatchTap(markerAt(event.getX(), event.getY()), pointAt(event.getX(), event.getY()));
            }
            return true;
        default:
            return true;
        }
    }

    /** The last drawn marker whose icon (or dot) holds the point. */
    private Marker markerAt(float x, float y) {
        Marker found = null;
        float reach = 24 * density;
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                float markerX = screenX(marker.getPosition());
                float markerY = screenY(marker.getPosition());
                if (Math.abs(x - markerX) <= reach && y <= markerY + reach / 2 && y >= markerY - 2 * reach) {
                    found = marker;
                }
            }
        }
        return found;
    }
}
