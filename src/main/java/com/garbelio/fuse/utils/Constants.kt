package com.garbelio.fuse.utils
