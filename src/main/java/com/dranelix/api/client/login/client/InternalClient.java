/*
 * Declares the Retrofit calls of the sign-in API; each method only describes a request, which
 * LoginApiClient then runs. Sign-in and registration post a map body to fixed paths. The account
 * and designer calls take the channel as their first path segment.
 */
package com.dranelix.api.client.login.client;

import com.dranelix.api.client.login.pojo.account.InternalAccountResponse;
import com.dranelix.api.client.login.pojo.login.InternalLoginResponse;
import com.dranelix.api.client.login.pojo.status.StatusResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** The web shop's sign-in API (Endpoint.LOGIN_*): sign in, register, the signed-in customer. */
public interface InternalClient {

    @POST("webapi/auth/login.json")
    Call<InternalLoginResponse> login(@Body Map<String, Object> body);

    @POST("webapi/auth/register.json")
    Call<InternalLoginResponse> register(@Body Map<String, Object> body);

    @GET("{channel}/api/customer.json")
    Call<InternalAccountResponse> getAccount(@Path("channel") String channel);

    /**
     * Unlike the others, the first segment here is named region; LoginApiClient fills it from the
     * channel.
     */
    @GET("{region}/webapi/auth/status.json")
    Call<StatusResponse> getStatus(@Path("region") String region);

    @PUT("{channel}/api/customer/designers.json")
    Call<InternalAccountResponse> setDesignerPreferences(@Path("channel") String channel, @Body Map<String, Object> body);
}
