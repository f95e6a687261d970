// Stand-in for the outside ad/config SDK's ad config (com.brilavan): the list of ad positions.
package com.brilavan.core.kinetic.config;

import java.util.ArrayList;
import java.util.List;

public class ADConfig {

    private final List<Position> positions = new ArrayList<>();

    // the ad positions
    public List<Position> oOOooo00() {
        return positions;
    }

    // one ad position: name, type and code
    public static class Position {
        private String name;
        private String type;
        private String code;

        public Position(String name, String type, String code) {
            this.name = name;
            this.type = type;
            this.code = code;
        }

        public String O00Oo0O() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String o0O0OooO() {
            return code;
        }
    }
}
