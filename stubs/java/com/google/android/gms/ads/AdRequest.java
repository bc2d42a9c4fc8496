package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for AdMob's ad request: keeps the keywords, location and network extras it is given. */
public class AdRequest {
    private final Set<String> keywords;
    private final Map<Class<?>, Bundle> networkExtras;
    private final Location location;

    private AdRequest(Builder builder) {
        keywords = builder.keywords;
        networkExtras = builder.networkExtras;
        location = builder.location;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public Location getLocation() {
        return location;
    }

    public static class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private Location location;

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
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
