/*
 * Categories GoogleIAB assigns to a SKU; none marks a SKU absent from every configured list.
 */
package com.SoldaLor.MoneyTower;

enum ProductType {
    managed , unmanaged, subscription ,none
}
