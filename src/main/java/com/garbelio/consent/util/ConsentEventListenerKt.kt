package com.garbelio.consent.util
