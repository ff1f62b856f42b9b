/*
 * Pairs a Geometry with a Symbol and turns them into one of several nested shape objects chosen by
 * the geometry's kind, then hands the a and b Bundle calls to that shape. Each shape's a first
 * calls its parent's a and then adds its own keys. A circle bundle therefore holds the base color
 * and type keys, the dot radius, and then its width, fill and stroke fields. Polyline-based shapes
 * also write parallel x and y integer arrays from their point list. The type field that each
 * constructor sets decides the graphic_type and sub_type written.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.base.n;

import java.util.List;

public class Graphic extends n {
    private Geometry geometry;

    private Symbol symbol;

    BaseGraphic shape;

    public Graphic(Geometry geometry, Symbol symbol) {
        // Both arguments are required and are checked before anything else is read from them.
        if (null == geometry || null == symbol) {
            throw new IllegalArgumentException("geometry and symbol can not be null");
        }
        this.geometry = geometry;
        this.symbol = symbol;
        // Dot and circle shapes take only the first point of geometry.b, while polyline, polygon
        // and arc take the whole list.
        switch (geometry.a) {
        case dot:
            shape = new DotGraphic(symbol.c, geometry.c, geometry.b.get(0));
            break;
        case circle:
            shape = new CircleGraphic(symbol.c, geometry.c, symbol.b,
                    symbol.d, symbol.a, geometry.b.get(0));
            break;
        case polyline:
            shape = new PolylineGraphic(symbol.c, symbol.b, geometry.b);
            break;
        case polygon:
            shape = new PolygonGraphic(symbol.c, geometry.b, symbol.a);
            break;
        case arc:
            shape = new ArcGraphic(symbol.c, symbol.b, geometry.b);
            break;
        }
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public long getID() {
        // Parses the shape's inherited string field i; Long.parseLong throws NumberFormatException
        // if it is null or not numeric.
        return Long.parseLong(shape.i);
    }

    public Symbol getSymbol() {
        return symbol;
    }

    @Override
    protected Bundle a(Bundle init) {
        return shape.a(init);
    }

    @Override
    protected Bundle b(Bundle init) {
        return shape.b(init);
    }

    /**
     * Sets h to n.a_2.graphic and g to the anchor position. Each subclass constructor must set
     * type, because a() reads type.ordinal().
     */
    static class BaseGraphic extends n {
        Symbol.Color color;
        Geometry.a_2 type;

        public BaseGraphic(Symbol.Color color, GeoPoint position) {
            this.h = n.a_2.graphic;
            this.color = color;
            this.g = position;
        }

        @Override
        protected Bundle a(Bundle init) {
            super.a(init);
            Bundle colorBundle = new Bundle();
            // The color is required: without it, a() throws IllegalStateException instead of
            // returning a bundle.
            if (color != null)
                init.putBundle("color", color.a(colorBundle));
            else
                throw new IllegalStateException(
                        "you must provide the color info for the graphic");
            // Both keys receive the same ordinal, so a circle writes its circle ordinal to each.
            init.putInt("graphic_type", type.ordinal());
            init.putInt("sub_type", type.ordinal());
            return init;
        }

        @Override
        protected Bundle b(Bundle init) {
            return super.b(init);
        }
    }

    static class DotGraphic extends BaseGraphic {
        int radius;

        public DotGraphic(Symbol.Color color, int radius, GeoPoint position) {
            super(color, position);
            type = Geometry.a_2.dot;
            this.radius = radius;
        }

        @Override
        protected Bundle a(Bundle init) {
            super.a(init);
            init.putInt("radius", radius);
            return init;
        }
    }

    /**
     * Extends DotGraphic, so its bundle also carries radius. Its type assignment runs after the
     * dot constructor's and replaces it.
     */
    static class CircleGraphic extends DotGraphic {
        int width;
        int fill;
        Symbol.Stroke stroke;

        public CircleGraphic(Symbol.Color color, int radius, int width,
                int fill, Symbol.Stroke stroke, GeoPoint position) {
            super(color, radius, position);
            type = Geometry.a_2.circle;
            this.width = width;
            this.fill = fill;
            this.stroke = stroke;
        }

        @Override
        protected Bundle a(Bundle init) {
            super.a(init);
            init.putInt("width", width);
            init.putInt("fill", fill);
            Bundle strokeBundle = new Bundle();
            // has_stroke tells the reader whether a "stroke" bundle is present; the key is absent
            // when the flag is 0.
            if (stroke == null) {
                init.putInt("has_stroke", 0);
            } else {
                init.putInt("has_stroke", 1);
                init.putBundle("stroke", stroke.a(strokeBundle));
            }
            return init;
        }
    }

    static class PolylineGraphic extends BaseGraphic {
        int width;
        List<GeoPoint> points;

        public PolylineGraphic(Symbol.Color color, int width,
                List<GeoPoint> points) {
            // The first point anchors the base position, so an empty list throws
            // IndexOutOfBoundsException here.
            super(color, points.get(0));
            type = Geometry.a_2.polyline;
            this.width = width;
            this.points = points;
        }

        @Override
        protected Bundle a(Bundle init) {
            super.a(init);
            init.putInt("width", width);

            // The arrays are parallel: index i holds the E6 longitude in x_array and the E6
            // latitude in y_array of point i, read after e_2.b is applied to it.
            int[] longitudeArray = new int[points.size()];
            int[] latitudeArray = new int[points.size()];
            for (int i = 0; i < longitudeArray.length; i++) {
                GeoPoint geoPoint = com.baidu.mapapi.utils.e_2.b(points.get(i));
                longitudeArray[i] = geoPoint.getLongitudeE6();
                latitudeArray[i] = geoPoint.getLatitudeE6();
            }
            init.putIntArray("x_array", longitudeArray);
            init.putIntArray("y_array", latitudeArray);
            return init;
        }

    }

    static class PolygonGraphic extends PolylineGraphic {
        Symbol.Stroke stroke;

        public PolygonGraphic(Symbol.Color color, List<GeoPoint> points,
                Symbol.Stroke perfect) {
            // Width is fixed at 0, so a polygon bundle always carries width 0; its stroke is
            // flagged the same way as a circle's.
            super(color, 0, points);
            type = Geometry.a_2.polygon;
            stroke = perfect;
        }

        @Override
        protected Bundle a(Bundle init) {
            super.a(init);
            Bundle strokeBundle = new Bundle();
            if (stroke == null) {
                init.putInt("has_stroke", 0);
            } else {
                init.putInt("has_stroke", 1);
                init.putBundle("stroke", stroke.a(strokeBundle));
            }
            return init;
        }
    }

    static class ArcGraphic extends PolylineGraphic {
        /**
         * Uses the polyline serialization unchanged; only the type ordinal written differs.
         */
        public ArcGraphic(Symbol.Color color, int width, List<GeoPoint> points) {
            super(color, width, points);
            type = Geometry.a_2.arc;
        }
    }
}
