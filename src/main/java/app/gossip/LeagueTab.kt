package app.gossip

/** The Live tab's sub-tabs, in their order on screen. */
enum class LeagueTab { SCHEDULED, LIVE, FINISHED }
