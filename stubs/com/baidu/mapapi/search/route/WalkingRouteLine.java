// Stand-in for com.baidu.mapapi.search.route.WalkingRouteLine (+ WalkingStep) of the Baidu map SDK 4.x: a walking route, here the straight way from start to terminal in one step.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

    WalkingRouteLine(RouteNode starting, RouteNode terminal, List<WalkingStep> steps) {
        super(starting, terminal, steps);
    }

    /** The route from one point to another: a single step along the straight line between them. */
    static WalkingRouteLine between(LatLng from, LatLng to) {
        RouteNode starting = RouteNode.location(from);
        RouteNode terminal = RouteNode.location(to);
        List<WalkingStep> steps = new ArrayList<>();
        steps.add(new WalkingStep(starting, terminal));
        return new WalkingRouteLine(starting, terminal, steps);
    }

    public static class WalkingStep extends RouteStep {

        private static final String[] COMPASS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

        private final RouteNode entrance;
        private final RouteNode exit;
        private final int direction;
        private final String instructions;

        WalkingStep(RouteNode entrance, RouteNode exit) {
            super(Arrays.asList(entrance.getLocation(), exit.getLocation()));
            this.entrance = entrance;
            this.exit = exit;
            this.direction = bearing(entrance.getLocation(), exit.getLocation());
            int metres = (int) Math.round(DistanceUtil.getDistance(entrance.getLocation(), exit.getLocation()));
            // The SDK gets the step text from its route service; here it is built from the bearing
            // and rounded distance, e.g. a bearing of 90 gives (90 + 22) / 45 = 2, so COMPASS[2].
            this.instructions = "从起点向" + COMPASS[((direction + 22) / 45) % 8] + "步行" + metres + "米,到达终点";
        }

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }

        /** Heading of the step in degrees, clockwise from north (0-359). */
        public int getDirection() {
            return direction;
        }

        public String getInstructions() {
            return instructions;
        }

        private static int bearing(LatLng from, LatLng to) {
            double lat1 = Math.toRadians(from.latitude);
            double lat2 = Math.toRadians(to.latitude);
            double dLon = Math.toRadians(to.longitude - from.longitude);
            double y = Math.sin(dLon) * Math.cos(lat2);
            double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
            return ((int) Math.round(Math.toDegrees(Math.atan2(y, x))) + 360) % 360;
        }
    }
}
