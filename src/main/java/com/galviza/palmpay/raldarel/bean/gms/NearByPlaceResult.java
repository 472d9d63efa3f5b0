/*
 * Adds to the GmsResult status a list of results, each with a name, a vicinity string and a nested
 * geometry holding one latitude/longitude point.
 */
package com.galviza.palmpay.raldarel.bean.gms;

import java.util.List;

public class NearByPlaceResult extends GmsResult {

    public List<CandidatesBean> results;

    public static class CandidatesBean {

        public GeometryBean geometry;
        public String vicinity;
        public String name;

        public static class GeometryBean {

            public LocationBean location;

            public static class LocationBean {

                public double lat;
                public double lng;
            }
        }
    }
}
