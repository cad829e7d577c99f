/*
 * Declares an empty package-private class with no members.
 */
package com.wellebex.liveness;

class ImageManager$1 {
}
