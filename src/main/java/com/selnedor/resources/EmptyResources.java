package com.selnedor.resources;

/**
 * Resource holder class without any members.
 */
public final class EmptyResources
{}
