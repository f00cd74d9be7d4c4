package com.garbelio.home
