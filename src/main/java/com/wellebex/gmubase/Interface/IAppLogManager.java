package com.wellebex.gmubase.Interface;

/**
 * The remote log service: fetches the server's log tasks and uploads the logs they ask for.
 */
public interface IAppLogManager {
    void getLogTaskId();
}
