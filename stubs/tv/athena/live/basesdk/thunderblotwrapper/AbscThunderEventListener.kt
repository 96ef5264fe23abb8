// Stand-in for Athena's Thunder event listener, which the app extends.
package tv.athena.live.basesdk.thunderblotwrapper

abstract class AbscThunderEventListener
