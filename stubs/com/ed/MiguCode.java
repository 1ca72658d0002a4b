// Stand-in for the Migu billing SDK's start-up, which is not rebuilt here: nothing to set up.
package com.ed;

public class MiguCode {
    public static void init() {
    }
}
