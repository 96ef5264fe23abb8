// Stand-in for Athena's result callback.
package tv.athena.live.api

fun interface IDataCallback<T> {
    fun onDataLoaded(result: T)
}
