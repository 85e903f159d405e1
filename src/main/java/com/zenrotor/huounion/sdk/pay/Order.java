/*
 * Order passed to the union SDK's pay call, with setters only. Gson turns its private field names
 * into JSON keys in declaration order, which the channel test checks. There a game price of "648"
 * becomes productPrice 6.48, count "3" becomes productCnt 3, and ext repeats the order id.
 */
package com.zenrotor.huounion.sdk.pay;

public class Order {

    private int isStandard;
    private String currency;
    private String cpOrderId;
    private float productPrice;
    private String productId;
    private int productCnt;
    private String productName;
    private String productDesc;
    private String ext;

    public void setIsStandard(int isStandard) { this.isStandard = isStandard; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public void setProductPrice(float productPrice) { this.productPrice = productPrice; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductCnt(int productCnt) { this.productCnt = productCnt; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setExt(String ext) { this.ext = ext; }
}
