// Stand-in for Play Billing's purchase (billing is not rebuilt here): only the fields the paywall
// code reads. The paywall stand-in never hands one out.
package com.android.billingclient.api

class Purchase(val originalJson: String, val signature: String)
