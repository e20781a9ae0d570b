/*
 * A Gson-mapped holder whose single banner field is read from the JSON key "MAIN".
 */
package com.dranelix.api.client.event.pojo;

import com.google.gson.annotations.SerializedName;

public class InternalEventBanner {
    @SerializedName(value = "MAIN")
    private InternalEventBannerMain main;

    public InternalEventBannerMain getMain() {
        return main;
    }

    public void setMain(InternalEventBannerMain main) {
        this.main = main;
    }

    @Override
    public String toString() {
        // If main is unset, the output is InternalEventBanner{main=null}.
        final StringBuilder sb = new StringBuilder("InternalEventBanner{");
        sb.append("main=").append(main);
        sb.append('}');
        return sb.toString();
    }
}
