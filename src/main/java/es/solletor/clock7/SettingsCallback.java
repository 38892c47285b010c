/*
 * Declares no methods, so implementing it adds no behavior.
 */
package es.solletor.clock7;

public interface SettingsCallback {

}
