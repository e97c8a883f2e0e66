package com.selnonex.dairyqueen.features.rewards.list

/*
 * Keys of the "REWARD_APPLIED_KEY" fragment result RewardsFragment listens to (a result key is
 * named by its own text, as CART_CREATED_KEY and REWARD_APPLIED_KEY are), and the argument names
 * it passes on to the redeemed and add-to-order screens.
 */

/** Boolean: the reward waits to be redeemed (the redeemed screen opens, else add-to-order). */
const val REWARD_PENDING_KEY = "REWARD_PENDING_KEY"
const val REWARD_NAME_KEY = "REWARD_NAME_KEY"
const val REWARD_OFFER_NAME_KEY = "REWARD_OFFER_NAME_KEY"
const val REWARD_MID_KEY = "REWARD_MID_KEY"
const val REWARD_PRODUCT_KEY = "REWARD_PRODUCT_KEY"

const val ARG_REWARD_NAME = "rewardName"
const val ARG_REWARD_OFFER_NAME = "rewardOfferName"
const val ARG_APPLIED = "applied"
const val ARG_MID = "mid"
const val ARG_PRODUCT = "product"
