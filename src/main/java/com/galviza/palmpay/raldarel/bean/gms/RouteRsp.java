/*
 * Holds a route reply on top of the GmsResult status: a list of routes and a list of geocoded
 * waypoints. Each route carries a summary, a bounding box, an encoded overview polyline string,
 * and open-typed warning and waypoint-order lists. It also carries legs with distance, duration,
 * addresses and start and end points.
 */
package com.galviza.palmpay.raldarel.bean.gms;

import java.util.List;

public class RouteRsp extends GmsResult {

    public List<RoutesBean> routes;
    public List<GeocodedWaypointsBean> geocoded_waypoints;

    public static class RoutesBean {

        public String summary;
        public String copyrights;
        public BoundsBean bounds;
        public OverviewPolylineBean overview_polyline;
        /**
         * List<?> fixes no element type, so readers must check or cast each item.
         */
        public List<?> warnings;
        public List<?> waypoint_order;
        public List<LegsBean> legs;

        /**
         * Two corner points, southwest and northeast, each a lng/lat pair.
         */
        public static class BoundsBean {

            public SouthwestBean southwest;
            public NortheastBean northeast;

            public static class SouthwestBean {

                public double lng;
                public double lat;
            }

            public static class NortheastBean {

                public double lng;
                public double lat;
            }
        }

        public static class OverviewPolylineBean {

            public String points;
        }

        public static class LegsBean {

            public DistanceBean distance;
            public EndLocationBean end_location;
            public DurationBean duration;
            public String start_address;
            public StartLocationBean start_location;
            public String end_address;

            /**
             * Pairs a numeric int value with a text string; duration uses the same shape.
             */
            public static class DistanceBean {

                public int value;
                public String text;
            }

            public static class EndLocationBean {

                public double lng;
                public double lat;
            }

            public static class DurationBean {

                public int value;
                public String text;
            }

            public static class StartLocationBean {

                public double lng;
                public double lat;
            }
        }
    }

    public static class GeocodedWaypointsBean {

        public List<String> types;
        /**
         * A primitive boolean, so it reads false when absent.
         */
        public boolean partial_match;
        public String place_id;
        public String geocoder_status;
    }
}
