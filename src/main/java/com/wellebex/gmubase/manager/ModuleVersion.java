package com.wellebex.gmubase.manager;

/**
 * The light framework's version, sent in the gateway's user agent.
 */
public class ModuleVersion {
    public static String version = "1.0.0";
}
