/*
 * Carries one purchase from the game to WeltaNiaChannel.payment as six text fields with plain
 * getters and setters, and nothing is parsed or checked here. The price is text in hundredths, so
 * "648" means 6.48, and the count is text too; converting them is left to the channel's payment
 * hook.
 */
package com.weltania.android.bean;

/**
 * A payment as the game gives it; the price is in hundredths of the unit.
 */
public class WeltaNiaPay {

    private String orderNum, productPrice, productId, productCount, productName, productDesc;

    public String getOrderNum() { return orderNum; }
    public void setOrderNum(String orderNum) { this.orderNum = orderNum; }
    public String getProductPrice() { return productPrice; }
    public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductCount() { return productCount; }
    public void setProductCount(String productCount) { this.productCount = productCount; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
}
