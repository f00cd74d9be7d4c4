package com.garbelio.fuse.commonui
