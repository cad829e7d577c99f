package com.wellebex.privateplacement.tools;

/**
 * Remembers when the last face recognition passed, so that a second one within face_time seconds
 * can be skipped.
 */
public class PrivatePlacementTools {
    private static long sLastFaceRecognition;

    public static long Getlast_face_recognition() {
        return sLastFaceRecognition;
    }

    public static void Setlast_face_recognition(long time) {
        sLastFaceRecognition = time;
    }
}
