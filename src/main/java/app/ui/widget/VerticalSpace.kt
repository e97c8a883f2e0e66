package app.ui.widget

import androidx.compose.runtime.Composable
import app.ui.theme.SpaceSize

/** A vertical space of [size] (the product detail's cards and choices, app.productdetail.ProductDetailScreenKt). */
@Composable
fun VerticalSpace(size: SpaceSize) = designsystem.spacing.VerticalSpace(size.size)
