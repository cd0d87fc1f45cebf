// Stand-in for Play Billing's product details (billing is not rebuilt here): only the fields the
// paywall code reads. The paywall stand-in gives one to each of its products: an offer's id and name.
package com.android.billingclient.api

class ProductDetails(val productId: String, val name: String, val description: String, val title: String)
