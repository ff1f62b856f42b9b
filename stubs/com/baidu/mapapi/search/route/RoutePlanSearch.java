/*
 * Stand-in for the Baidu map SDK (no map renderer or server here): with no routing server, a route
 * is the straight line between its two points. The answer reaches the listener on the main thread;
 * a search without both points answers RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: answers not yet delivered are dropped and the listener is let go. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        plan(option.from, option.to, result, result.getRouteLines());
        return handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        plan(option.from, option.to, result, result.getRouteLines());
        return handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        plan(option.from, option.to, result, result.getRouteLines());
        return handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
    }

    private static void plan(PlanNode from, PlanNode to, SearchResult result, List<RouteLine> routeLines) {
        if (from == null || to == null || from.location == null || to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return;
        }
        routeLines.add(new RouteLine(from.location, to.location));
        result.error = SearchResult.ERRORNO.NO_ERROR;
    }
}
