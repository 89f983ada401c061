// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer (the game's engine, not part of
// this project): prints each message it receives, as "unity: <message>" when it goes to the SDK's
// usual receiver BJMSDK.onSdkEvent.
package com.unity3d.player;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        if ("BJMSDK".equals(gameObject) && "onSdkEvent".equals(method)) {
            System.out.println("unity: " + message);
        } else {
            System.out.println("unity: " + gameObject + "." + method + " " + message);
        }
    }
}
