package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for AdMob's ad request: keeps the keywords and location it is given. */
public class AdRequest {
    private final Set<String> keywords;
    private final Location location;

    private AdRequest(Builder builder) {
        keywords = builder.keywords;
        location = builder.location;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Location getLocation() {
        return location;
    }

    public static class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();
        private Location location;

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        /**
         * Drops the extras; AdMob keeps them per adapter class for getNetworkExtrasBundle.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
