/*
 * Part of the backend stand-in: the shop (products, categories, addresses, orders, WeChat Pay), seeded from shop.json.
 */
package backend;

final class ShopApi {
    private ShopApi() {
    }

    static void register(Backend b) {
    }
}
