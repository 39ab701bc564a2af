// Stand-in for FlutterBoost (host program, not rebuilt): the page name and arguments of a route to open.
package com.idlefish.flutterboost;

import java.util.Map;

public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<?, ?> arguments;

    private FlutterBoostRouteOptions(Builder builder) {
        pageName = builder.pageName;
        arguments = builder.arguments;
    }

    public String pageName() {
        return pageName;
    }

    public Map<?, ?> arguments() {
        return arguments;
    }

    @Override
    public String toString() {
        return pageName + " " + arguments;
    }

    public static class Builder {
        private String pageName;
        private Map<?, ?> arguments;

        public Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        /** Callers pass both Map<String, Object> and Map<Object, Object>. */
        public Builder arguments(Map<?, ?> arguments) {
            this.arguments = arguments;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(this);
        }
    }
}
