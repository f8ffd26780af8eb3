/*
 * Part of the backend stand-in: the song quiz and the partner-app downloads, seeded from content.json.
 */
package backend;

final class ContentApi {
    private ContentApi() {
    }

    static void register(Backend b) {
    }
}
