/*
 * Adds to the GmsResult status a list of results, each with a name, a formatted address, two
 * identifier strings (id and place_id) and a geometry holding one latitude/longitude point.
 */
package com.galviza.palmpay.raldarel.bean.gms;

import java.util.List;

public class SearchPlaceResult extends GmsResult {

    public List<ResultsBean> results;

    public static class ResultsBean {

        public String formatted_address;
        public GeometryBean geometry;
        public String id;
        public String name;
        public String place_id;

        public static class GeometryBean {

            public LocationBean location;

            public static class LocationBean {

                public double lat;
                public double lng;
            }
        }
    }
}
