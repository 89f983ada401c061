// Stand-in for the game engine's org.bojoy.foundation.BJMFoundationHelpler (the engine side the SDK
// calls by reflection, not part of this project): prints each call it receives.
package org.bojoy.foundation;

public class BJMFoundationHelpler {

    public static void onCheckPermissionResult(boolean granted) {
        System.out.println("engine: org.bojoy.foundation.BJMFoundationHelpler.onCheckPermissionResult(" + granted + ")");
    }
}
