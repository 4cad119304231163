/*
 * Aliases app.requests.FaultyRequestStore, so both names denote one type.
 */
package app.platform.core.requests

typealias FaultyRequestStore = app.requests.FaultyRequestStore
