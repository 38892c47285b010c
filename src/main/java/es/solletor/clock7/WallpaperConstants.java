/*
 * Declares no members, so it carries no constants or behavior.
 */
package es.solletor.clock7;

public final class WallpaperConstants {
}
