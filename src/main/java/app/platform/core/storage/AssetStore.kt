/*
 * Aliases app.storage.AssetStore; both names denote the same class.
 */
package app.platform.core.storage

typealias AssetStore = app.storage.AssetStore
