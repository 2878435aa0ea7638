package unnamed;

/**
 * How urgent a change of scroll state is: a change may take over from one of lower or equal
 * priority, so a drag (UserInput) stops a running fling (Default), and PreventUserInput keeps
 * the user from interrupting.
 */
public enum MutatePriority {
    Default,
    UserInput,
    PreventUserInput
}
