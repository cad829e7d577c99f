/*
 * Stand-in for the SenseID interactive liveness SDK: marks an int as a cloud internal code (9001-9012 app
 * errors, 9100 other error, 0 none).
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CloudInternalCode {
}
