/*
 * Part of the backend stand-in: the My tab's wallet, records, coupons, VIP and team, seeded from wallet.json.
 */
package backend;

final class WalletApi {
    private WalletApi() {
    }

    static void register(Backend b) {
    }
}
