/*
 * Declares no members, so implementing it adds no behavior.
 */
package ads;

public interface Marker {

}
