/*
 * Empty subclass of the support-library FileProvider that adds no behaviour of its own.
 */
package com.wellebex.winner.application.base;

import android.support.v4.content.FileProvider;

public class HsFileprovider2 extends FileProvider {

}
