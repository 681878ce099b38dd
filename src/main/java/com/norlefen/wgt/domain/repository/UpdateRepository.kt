package com.norlefen.wgt.domain.repository

/** Checks for and fetches app updates. */
interface UpdateRepository
