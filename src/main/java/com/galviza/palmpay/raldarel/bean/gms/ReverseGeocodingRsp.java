/*
 * Adds to the GmsResult status a list of results. Each result has a formatted address, a list of
 * type strings, a geometry with one point and a location_type string, and address components that
 * pair short and long names with their own type lists.
 */
package com.galviza.palmpay.raldarel.bean.gms;

import java.util.List;

public class ReverseGeocodingRsp extends GmsResult {

    public List<ResultsBean> results;

    public static class ResultsBean {

        public String formatted_address;
        public GeometryBean geometry;
        public List<String> types;
        public List<AddressComponentsBean> address_components;

        public static class GeometryBean {

            public LocationBean location;
            public String location_type;

            public static class LocationBean {

                public double lat;
                public double lng;
            }
        }

        public static class AddressComponentsBean {

            public List<String> types;
            public String short_name;
            public String long_name;
        }
    }
}
