/*
 * Declares Retrofit calls against the Google Maps web service endpoints for place text search,
 * nearby places, walking directions and reverse geocoding. Each call returns an RxJava Observable
 * of the parsed response. Fixed parameters sit in the path, and Retrofit appends the @Query
 * arguments after them.
 */
package com.galviza.palmpay.raldarel.network;

import com.galviza.palmpay.raldarel.bean.gms.NearByPlaceResult;
import com.galviza.palmpay.raldarel.bean.gms.ReverseGeocodingRsp;
import com.galviza.palmpay.raldarel.bean.gms.RouteRsp;
import com.galviza.palmpay.raldarel.bean.gms.SearchPlaceResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GmsApiService {
    /**
     * The radius is fixed at 50000 metres around location, so only query changes between calls.
     */
    @GET("/maps/api/place/textsearch/json?radius=50000")
    Observable<SearchPlaceResult> searchPlace(@Query("location") String location, @Query("query") String query);

    @GET("/maps/api/place/nearbysearch/json?radius=1000&type=point_of_interest")
    Observable<NearByPlaceResult> searchNearByPlace(@Query("location") String location);

    /**
     * The same nearby search as above, except that the caller passes radius instead of the fixed
     * 1000.
     */
    @GET("/maps/api/place/nearbysearch/json?type=point_of_interest")
    Observable<NearByPlaceResult> searchNearByPlaceWithRadius(@Query("location") String location, @Query("radius") String radius);

    @GET("/maps/api/directions/json?mode=walking")
    Observable<RouteRsp> getRoute(@Query("origin") String origin, @Query("destination") String destination);

    /**
     * The pipe joins the two accepted location types into one parameter value.
     */
    @GET("/maps/api/geocode/json?location_type=ROOFTOP|GEOMETRIC_CENTER")
    Observable<ReverseGeocodingRsp> reverseGeocodingByLatlng(@Query("latlng") String latlng);
}
