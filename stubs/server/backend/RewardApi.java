/*
 * Part of the backend stand-in: daily sign-in, daily tasks and red-packet groups, seeded from rewards.json.
 */
package backend;

final class RewardApi {
    private RewardApi() {
    }

    static void register(Backend b) {
    }
}
