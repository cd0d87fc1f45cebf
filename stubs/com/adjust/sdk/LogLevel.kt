// Stand-in for the Adjust 5 attribution SDK (the served release lacks a dependency): its log levels.
package com.adjust.sdk

enum class LogLevel { VERBOSE, INFO }
